/*
 * Task that runs a set of cache sources: it first collects the disposables from every distinct
 * source, then disposes them all in one pass.
 */
package app.tasks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import app.cache.base.CacheSource;
import app.cache.base.Disposable;

public class DisposeAllTask implements Task {

  public final Collection<CacheSource> tasks;

  public DisposeAllTask(CacheSource first, CacheSource... others) {
    if (others.length == 0) {
      this.tasks = Collections.singleton(first);
    } else {
      this.tasks = new LinkedList<>();
      tasks.add(first);
      tasks.addAll(Arrays.asList(others));
    }
  }

  @Override
  public void run() {
    // A source instance passed twice is collected only once; the set also leaves the source order
    // unspecified.
    final Set<CacheSource> uniqueTasks = new HashSet<>();
    for (CacheSource task : tasks) {
      uniqueTasks.add(task);
    }
    final Collection<Disposable> disposables = new LinkedList<>();
    for (CacheSource task : uniqueTasks) {
      disposables.addAll(task.collect());
    }
    // All collecting finishes before any disposal starts; an exception from one dispose call stops
    // the rest.
    for (Disposable disposable : disposables) {
      disposable.dispose();
    }
  }
}
