/*
 * Keeps one observable text value, set to a fixed message when the view model is created.
 */
package app.sharefragment.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class ShareFragmentViewModel extends ViewModel {

    public MutableLiveData<String> text;

    public ShareFragmentViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is share fragment");
    }
}
