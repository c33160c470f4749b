package app.sendfragment.model;

import c.o.a0;
import c.o.s;

public class SendFragmentViewModel extends a0 {

    public s<String> text;

    public SendFragmentViewModel() {
        text = new s<>();
        text.h("This is send fragment");
    }
}
