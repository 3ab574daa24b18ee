/*
 * Builds a GetUpcomingRoomUseCase from a LantaRenRepositoryImpl obtained from a
 * Provider. create only wraps the provider. Each get call asks the provider for a repository and
 * passes it to newInstance, so whether repositories are shared depends on the provider.
 * newInstance can also be called directly with a repository already in hand.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl;

public final class GetUpcomingRoomUseCase_Factory implements Factory {
  private final Provider<LantaRenRepositoryImpl> lantaRenRepositoryImplementationProvider;

  public GetUpcomingRoomUseCase_Factory(
      Provider<LantaRenRepositoryImpl> lantaRenRepositoryImplementationProvider) {
    this.lantaRenRepositoryImplementationProvider = lantaRenRepositoryImplementationProvider;
  }

  @Override
  public GetUpcomingRoomUseCase get()  {
    return newInstance(lantaRenRepositoryImplementationProvider.get());
  }

  public static GetUpcomingRoomUseCase_Factory create(
      Provider<LantaRenRepositoryImpl> lantaRenRepositoryImplementationProvider) {
    return new GetUpcomingRoomUseCase_Factory(lantaRenRepositoryImplementationProvider);
  }

  public static GetUpcomingRoomUseCase newInstance(
      LantaRenRepositoryImpl lantaRenRepositoryImplementation) {
    return new GetUpcomingRoomUseCase(lantaRenRepositoryImplementation);
  }
}
