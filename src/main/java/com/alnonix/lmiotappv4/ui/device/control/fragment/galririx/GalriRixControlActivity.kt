package com.alnonix.lmiotappv4.ui.device.control.fragment.galririx

/**
 * One GalriRix lock's BLE control screen. Nothing in the program starts it, and its BLE SDK is not
 * served, so it holds only what its Hilt base needs.
 */
class GalriRixControlActivity : Hilt_GalriRixControlActivity()
