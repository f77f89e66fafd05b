package app.automation.js

import com.alnonix.lmiotappv4.ui.html.WebActivity

/**
 * The bridge of plain pages (help, agreements): it answers only jsReturn.
 */
class SimpleWebJs(activity: WebActivity) : BaseWebJs(activity)
