package unnamed;

/** The fragment component's side of UserCampsTabFragment: it injects no members, Hilt_UserCampsTabFragment only checks the type. */
public interface UserCampsTabFragmentInjector {
}
