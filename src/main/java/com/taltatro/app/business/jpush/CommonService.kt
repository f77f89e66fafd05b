/*
 * Subclasses the JPush common service unchanged, keeping all of its inherited behavior.
 */
package com.taltatro.app.business.jpush

import cn.jpush.android.service.JCommonService

class CommonService : JCommonService()
