package se.calvitix.j99.fragment;

import java.io.IOException;
import java.util.Collection;

/**
 * A stage of the reader chain: each call gives the next line of the source
 * file, as the translation phases so far have made it.
 */
public abstract class FragmentReader {
  /** @return the next line, or null at the end of the file */
  public abstract Fragment read() throws IOException;

  /** @return the fragments as one */
  public static Fragment compose(Collection<Fragment> fragments) {
    // The composite copies the collection and takes its place from the first fragment that has
    // one.
    return new CompositeFragment(fragments);
  }
}
