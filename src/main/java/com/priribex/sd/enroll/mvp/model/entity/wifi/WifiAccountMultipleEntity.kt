/*
 * Describes one grid tile that a multi-type adapter lays out by itemType. isDefault is the only
 * var, so the default mark can move between tiles without rebuilding them.
 */
package com.priribex.sd.enroll.mvp.model.entity.wifi

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A tile of the account grid: an account (type 1, with `isDefault` 1 for the default one) or the
 * "add account" tile (type 2).
 */
class WifiAccountMultipleEntity(
    val id: Int,
    override val itemType: Int,
    val name: String?,
    var isDefault: Int,
    val photoUrl: String?,
    val password: String?,
    val operator: String?
) : MultiItemEntity {
    /**
     * Builds a tile from the item type alone, as the add tile needs: id and isDefault are 0 and
     * every text is null.
     */
    constructor(itemType: Int) : this(0, itemType, null, 0, null, null, null)
}
