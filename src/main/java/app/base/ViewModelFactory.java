/*
 * Lazily created singleton factory. It builds RunViewModel or ChartViewModel through their
 * no-argument constructors. Requests for any other class are rejected.
 */
package app.base;

import app.run.viewmodel.RunViewModel;
import app.ui.viewmodels.ChartViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelFactory implements ViewModelProvider.Factory {
    public static ViewModelFactory instance;

    public static ViewModelFactory getInstance() {
        if (instance == null) {
            instance = new ViewModelFactory();
        }
        return instance;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom matches the requested class or a supertype of it. For example,
        // RunViewModel.class gives a new RunViewModel.
        if (modelClass.isAssignableFrom(RunViewModel.class)) {
            return (T) new RunViewModel();
        } else if (modelClass.isAssignableFrom(ChartViewModel.class)) {
            return (T) new ChartViewModel();
        } else {
            // Any class not listed, such as another BaseViewModel subclass, fails here.
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
