package app.lens.cache;

import com.renlano.ar.android.app.core.repository.Repository;
import com.renlano.ar.android.app.internal.LensBlipp;
import com.renlano.ar.android.app.internal.LensSerialiser;

public class PersistentLensRepository implements Repository<LensBlipp> {
  public LensSerialiser serialiser = new LensSerialiser();

  @Override
  public synchronized void persist(LensBlipp object) {
    serialiser.a(object);
  }

  @Override
  public synchronized void clear() {
    serialiser.a();
  }

  @Override
  public boolean isEmpty() {
    // Empty whenever retrieve finds nothing, so it follows the same check that retrieve applies.
    return retrieve() == null;
  }

  @Override
  public synchronized LensBlipp retrieve() {
    LensBlipp persisted = serialiser.c();
    // A value read back is returned only when f() holds; otherwise the repository acts as empty.
    return persisted.f() ? persisted : null;
  }
}
