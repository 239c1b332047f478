/*
 * Defines a category record with an id and an optional parent id.
 */
package com.beldaza.seal.ui.page.sitelibrary

data class SiteCategory(val id: Int, val name: String, val parentId: Int?)
