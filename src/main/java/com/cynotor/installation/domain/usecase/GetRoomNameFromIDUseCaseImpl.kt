/*
 * Implements GetRoomNameFromIDUseCase, holding a RoomController given at construction.
 */
package com.cynotor.installation.domain.usecase

import com.cynotor.common.domain.controller.RoomController

class GetRoomNameFromIDUseCaseImpl(
    private val roomController: RoomController,
) : GetRoomNameFromIDUseCase
