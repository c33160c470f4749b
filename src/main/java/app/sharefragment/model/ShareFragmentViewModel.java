package app.sharefragment.model;

import c.o.a0;
import c.o.s;

public class ShareFragmentViewModel extends a0 {

    public s<String> text;

    public ShareFragmentViewModel() {
        text = new s<>();
        text.h("This is share fragment");
    }
}
