/*
 * Extends JPush's JCommonService without changes, giving the app its own service class.
 */
package com.lanrilia.dandan;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
