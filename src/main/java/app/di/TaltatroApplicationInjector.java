package app.di;

import com.taltatro.app.oem.taltatro.TaltatroApplication;

/**
 * Implemented by ViewModelComponent; fills the injected members of the TaltatroApplication.
 */
public interface TaltatroApplicationInjector {
  void injectTaltatroApplication(TaltatroApplication application);
}
