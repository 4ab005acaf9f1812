package com.cynotor.android.rest.model;

import com.cynotor.android.entities.ServerError;

import java.util.List;

/**
 * The body the server sends with a failed request.
 */
public class ResponseError {
  private List<ServerError> errors;

  public List<ServerError> getErrors() {
    return errors;
  }
}
