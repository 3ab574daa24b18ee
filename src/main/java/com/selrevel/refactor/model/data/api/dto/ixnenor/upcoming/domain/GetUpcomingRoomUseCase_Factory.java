/*
 * Builds a GetUpcomingRoomUseCase from a VoiceRoomRepositoryImplementation obtained from a
 * Provider. create only wraps the provider. Each get call asks the provider for a repository and
 * passes it to newInstance, so whether repositories are shared depends on the provider.
 * newInstance can also be called directly with a repository already in hand.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.domain;

import unnamed.Factory;
import unnamed.Provider;
import unnamed.VoiceRoomRepositoryImplementation;

public final class GetUpcomingRoomUseCase_Factory implements Factory {
  private final Provider<VoiceRoomRepositoryImplementation> lantaRenRepositoryImplementationProvider;

  public GetUpcomingRoomUseCase_Factory(
      Provider<VoiceRoomRepositoryImplementation> lantaRenRepositoryImplementationProvider) {
    this.lantaRenRepositoryImplementationProvider = lantaRenRepositoryImplementationProvider;
  }

  @Override
  public GetUpcomingRoomUseCase get()  {
    return newInstance(lantaRenRepositoryImplementationProvider.get());
  }

  public static GetUpcomingRoomUseCase_Factory create(
      Provider<VoiceRoomRepositoryImplementation> lantaRenRepositoryImplementationProvider) {
    return new GetUpcomingRoomUseCase_Factory(lantaRenRepositoryImplementationProvider);
  }

  public static GetUpcomingRoomUseCase newInstance(
      VoiceRoomRepositoryImplementation lantaRenRepositoryImplementation) {
    return new GetUpcomingRoomUseCase(lantaRenRepositoryImplementation);
  }
}
