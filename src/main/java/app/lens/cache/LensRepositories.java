/*
 * Enum singleton holding the app's lens stores: one PersistentLensRepository and two independent
 * in-memory repositories, each keeping a single LensBlipp.
 */
package app.lens.cache;

import com.renlano.ar.android.app.core.repository.Repository;
import com.renlano.ar.android.app.internal.LensBlipp;

public enum LensRepositories {
  INSTANCE;

  public final PersistentLensRepository persistentRepository = new PersistentLensRepository();

  public final Repository<LensBlipp> lensRepository = new MemoryRepository<>();
  public final Repository<LensBlipp> temporaryRepository = new MemoryRepository<>();
}
