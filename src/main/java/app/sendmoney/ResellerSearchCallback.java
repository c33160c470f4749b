package app.sendmoney;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import c.m.b.r;

import com.calvirel.reseller.R;

import app.telecom.model.CommonResponse;

import d.b.a.i_2;
import d.b.a.m.s.k;
import d.b.a.n.p;
import d.b.a.s.j;

import i.y;

import java.util.Objects;

public class ResellerSearchCallback implements i.f_2<CommonResponse> {
    public final SendMoneyFragment fragment;

    public ResellerSearchCallback(SendMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(i.d_2<CommonResponse> call, y<CommonResponse> response) {
        fragment.progressBar.setVisibility(View.GONE);
        if(!response.a()) {
            Toast.makeText(fragment.g(), "Server Error: code " + response.a.g,Toast.LENGTH_SHORT).show();
            return;
        }

        Log.e("Fragment_sendmoney", "onResponse: " + response.b.toString());
        CommonResponse reseller = response.b;
        if (reseller != null) {
            fragment.resultCard.setVisibility(View.VISIBLE);
            String imageLink = fragment.u().getString(R.string.profileimagelink) + reseller.getId();

            // Image request manager bound to the fragment, or to the application context when j.h() holds
            p retriever = d.b.a.b_2.c(fragment.k());
            Objects.requireNonNull(fragment.k(),
                    "You cannot start a load on a fragment before it is attached or after it is destroyed");
            i_2 requestManager;
            if (j.h()) {
                requestManager = retriever.b(fragment.k().getApplicationContext());
            } else {
                if (fragment.g() != null) {
                    retriever.g.a(fragment.g());
                }
                r fragmentManager = fragment.j();
                Context context = fragment.k();
                boolean visible = false;
                // Fragment is added, not hidden and its view is shown
                if (fragment.w != null && fragment.o_2 && !fragment.C) {
                    View view = fragment.I;
                    if (view != null && view.getWindowToken() != null && fragment.I.getVisibility() == View.VISIBLE) {
                        visible = true;
                    }
                }
                requestManager = retriever.g(context, fragmentManager, fragment, visible);
            }
            requestManager.m(imageLink).e(k.a_3).r(true).f(R.drawable.logo_person).C(fragment.resellerImage);

            fragment.selectedNumber = reseller.getMobile();
            fragment.resellerNameView.setText("Name: " + reseller.getName() + ", " + reseller.getCustype());
            fragment.balanceView.setText("Balance: " + reseller.getBalance() + " TK");
            fragment.bankBalanceView.setText("Bank Balance:  " + reseller.getBank_balance());
            fragment.phoneView.setText("Phone: " + reseller.getMobile());
        }

    }

    @Override
    public void a(i.d_2<CommonResponse> call, Throwable throwable) {
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.g(), "Error: No Reseller Found!", Toast.LENGTH_SHORT).show();
    }
}
