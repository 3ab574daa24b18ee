package unnamed;

/** The fragment component's side of AllContentTabFragment: it injects no members, Hilt_AllContentTabFragment only checks the type. */
public interface AllContentTabFragmentInjector {
}
