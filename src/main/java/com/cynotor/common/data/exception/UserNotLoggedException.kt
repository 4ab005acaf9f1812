package com.cynotor.common.data.exception

import com.cynotor.common.data.api.model.ErrorEntity

class UserNotLoggedException(
    cause: Throwable,
    statusCode: Int,
    errors: List<ErrorEntity>
) : ApiException(cause, statusCode, errors, "<none>")
