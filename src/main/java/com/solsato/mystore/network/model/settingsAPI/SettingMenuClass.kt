/*
 * Gives a concrete list type for a top-level array of SettingMenu objects.
 */
package com.solsato.mystore.network.model.settingsAPI

import java.util.ArrayList

class SettingMenuClass : ArrayList<SettingMenu>()
