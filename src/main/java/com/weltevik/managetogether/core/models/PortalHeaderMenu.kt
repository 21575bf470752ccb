/*
 * Holds one header menu entry (new flag, id, link, name and parent id) and gives it value equality
 * over all five fields.
 */
package com.weltevik.managetogether.core.models

class PortalHeaderMenu {
  private var is_new: Int? = null

  private var menu_item_id: Int? = null

  private var menu_item_link: MenuItemLink? = null

  private var menu_item_name: String? = null

  /**
   * Declared as Any?, so the parent id may hold a value of any type, and equality and hashing go
   * through that value's own equals and hashCode.
   */
  private var menu_prnt_id: Any? = null
  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is PortalHeaderMenu -> return false
      this.is_new != other.is_new -> return false
      this.menu_item_id != other.menu_item_id -> return false
      // The link comparison uses MenuItemLink's equals, so it compares by value only if that type
      // defines one.
      this.menu_item_link != other.menu_item_link -> return false
      this.menu_item_name != other.menu_item_name -> return false
      this.menu_prnt_id != other.menu_prnt_id -> return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Each null field adds 0 to the hash, so an entry with every field null hashes to 0.
    var result = is_new?.hashCode() ?: 0
    result = result * 31 + (menu_item_id?.hashCode() ?: 0)
    result = result * 31 + (menu_item_link?.hashCode() ?: 0)
    result = result * 31 + (menu_item_name?.hashCode() ?: 0)
    result = result * 31 + (menu_prnt_id?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "PortalHeaderMenu(is_new=$is_new, menu_item_id=$menu_item_id, menu_item_link=$menu_item_link, menu_item_name=$menu_item_name, menu_prnt_id=$menu_prnt_id)"

}
