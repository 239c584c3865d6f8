/*
 * Keeps at most one object in memory. persist replaces it, retrieve returns it, and clear or
 * persisting null makes isEmpty true.
 */
package app.lens.cache;

import com.renlano.ar.android.app.core.repository.Repository;

public class MemoryRepository<T> implements Repository<T> {
  public T value;

  @Override
  public synchronized void clear() {
    value = null;
  }

  @Override
  public  boolean isEmpty() {
    return value == null;
  }

  @Override
  public synchronized void persist(T object) {
    value = object;
  }

  @Override
  public synchronized T retrieve() {
    return value;
  }
}
