package app.sendmoney;

import android.widget.Toast;

import app.telecom.model.DialogUtil;

import g.j0;

import i.f_2;
import i.y;

import java.io.IOException;

public class SendMoneyResponseCallback implements f_2<j0> {
    public final SendMoneyFragment fragment;

    public SendMoneyResponseCallback(SendMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(i.d_2<j0> call, y<j0> response) {
        if(!response.a()) Toast.makeText(fragment.g(), "Response Failed Code:"+response.a.g, Toast.LENGTH_SHORT).show();
        else {
            try {
                String result = response.b.o();
                DialogUtil.msg(fragment.g(), result, "Response ");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(i.d_2<j0> call, Throwable throwable) {
        Toast.makeText(fragment.g(), "Failed: "+throwable.toString(), Toast.LENGTH_SHORT).show();
    }
}
