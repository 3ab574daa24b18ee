/*
 * Builds an UpcomingRoomViewModel around a GetUpcomingRoomUseCase. get pulls a use case from the
 * stored Provider on every call and passes it to newInstance, which only calls the constructor.
 * create is a static shortcut for the constructor.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.ui;

import com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.domain.GetUpcomingRoomUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpcomingRoomViewModel_Factory implements Factory {
  private final Provider<GetUpcomingRoomUseCase> getUpcomingRoomUseCaseProvider;

  public UpcomingRoomViewModel_Factory(
      Provider<GetUpcomingRoomUseCase> getUpcomingRoomUseCaseProvider) {
    this.getUpcomingRoomUseCaseProvider = getUpcomingRoomUseCaseProvider;
  }

  @Override
  public UpcomingRoomViewModel get()  {
    return newInstance(getUpcomingRoomUseCaseProvider.get());
  }

  public static UpcomingRoomViewModel_Factory create(
      Provider<GetUpcomingRoomUseCase> getUpcomingRoomUseCaseProvider) {
    return new UpcomingRoomViewModel_Factory(getUpcomingRoomUseCaseProvider);
  }

  public static UpcomingRoomViewModel newInstance(
      GetUpcomingRoomUseCase getUpcomingRoomUseCase) {
    return new UpcomingRoomViewModel(getUpcomingRoomUseCase);
  }
}
