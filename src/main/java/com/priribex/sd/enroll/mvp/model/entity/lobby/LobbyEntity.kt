package com.priribex.sd.enroll.mvp.model.entity.lobby

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the lobby list. itemType: 1 search, 2 title, 3 title with space, 4 app entry,
 * 5 bottom space; mObject is the title text for 2 and 3 and the ApplyInfoDTO for 4.
 */
class LobbyEntity(override val itemType: Int, val mObject: Any) : MultiItemEntity
