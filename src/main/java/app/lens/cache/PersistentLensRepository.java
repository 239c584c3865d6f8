package app.lens.cache;

import com.renlano.ar.android.app.core.repository.Repository;
import com.renlano.ar.android.app.internal.LensBlipp;
import com.renlano.ar.android.app.internal.LensSerialiser;

public class PersistentLensRepository implements Repository<LensBlipp> {
  public LensSerialiser serialiser = new LensSerialiser();

  @Override
  public synchronized void persist(LensBlipp object) {
    serialiser.save(object);
  }

  @Override
  public synchronized void clear() {
    serialiser.clear();
  }

  @Override
  public boolean isEmpty() {
    // Empty whenever retrieve finds nothing, so it follows the same check that retrieve applies.
    return retrieve() == null;
  }

  @Override
  public synchronized LensBlipp retrieve() {
    LensBlipp persisted = serialiser.load();
    // A value read back is returned only when isValid() holds; otherwise the repository acts as
    // empty.
    return persisted.isValid() ? persisted : null;
  }
}
