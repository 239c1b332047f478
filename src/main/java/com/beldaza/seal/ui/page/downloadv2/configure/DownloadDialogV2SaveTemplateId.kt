/*
 * Saves the given template id as an integer under the template_id preference key.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import com.beldaza.seal.util.PreferenceUtil
import com.beldaza.seal.util.TEMPLATE_ID

fun updateTemplateId(value: Int) {
    PreferenceUtil.updateInt(value, TEMPLATE_ID)
}
