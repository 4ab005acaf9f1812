/*
 * NextAction subtype holding an optional AC mode that starts null.
 */
package com.cynotor.home.data.model

import com.cynotor.common.domain.model.room.state.setting.AcModeEnum

internal class ACModeAction : NextAction() {
    private var acModeEnum: AcModeEnum? = null
}
