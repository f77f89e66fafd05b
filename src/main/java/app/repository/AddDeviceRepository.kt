/*
 * Holds the network API that the add-device page helpers use to fetch and download web files.
 */
package app.repository

import app.alnonix.client.AppNetworkApi

class AddDeviceRepository(val htmlSource: AppNetworkApi)
