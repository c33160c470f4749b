/*
 * Keeps one observable text value, set to a fixed message when the view model is created.
 */
package app.sendfragment.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class SendFragmentViewModel extends ViewModel {

    public MutableLiveData<String> text;

    public SendFragmentViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is send fragment");
    }
}
