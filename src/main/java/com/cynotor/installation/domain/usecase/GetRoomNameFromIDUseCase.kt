package com.cynotor.installation.domain.usecase

/**
 * Use case for getting room name from the room ID
 */
interface GetRoomNameFromIDUseCase
