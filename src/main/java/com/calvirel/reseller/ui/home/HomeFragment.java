/*
 * Builds the home dashboard and routes its clicks. Most cards load another fragment through the
 * host MainActivity, some first store a request id on the shared AppController, and others open a
 * pick list whose listener class receives this fragment. onCreateView wires the views, then
 * compares the installed versionName with AppConfig. Only when they match does it show the
 * account-verification prompt and a one-time notice. The quick recharge form checks number and
 * amount against the session balance, fills the shared TransferRequest and opens a PIN dialog, and
 * PinConfirmListener takes over from there.
 */
package com.calvirel.reseller.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.calvirel.reseller.MainActivity;
import com.calvirel.reseller.R;

import app.telecom.api.Marker;
import app.telecom.model.AppController;
import app.telecom.model.AppConfig;
import app.core.TransferRequest;
import app.telecom.model.CommonResponse;
import app.telecom.model.DialogUtil;
import app.home.listeners.HomeViewModel;
import app.home.listeners.PhoneNumberWatcher;
import app.home.listeners.GrameenClickListener;
import app.home.listeners.RobiClickListener;
import app.home.listeners.BanglalinkClickListener;
import app.home.listeners.BrilliantClickListener;
import app.home.listeners.PinConfirmListener;
import app.home.listeners.BillpayOptionListener;
import app.home.listeners.VerifyClickListener;
import app.home.listeners.UpdateClickListener;
import app.home.listeners.ExitClickListener;
import app.home.listeners.OperatorPickListener;
import app.home.listeners.SimOfferPickListener;
import app.home.listeners.AirtelClickListener;
import app.home.listeners.TeletalkClickListener;
import app.home.listeners.SkittoClickListener;
import app.recharge.RechargeFragment;
import app.sendmoney.SendMoneyFragment;
import app.notice.SpecialNoticeFragment;
import app.moneyexchange.MoneyExchangeFragment;
import app.util.EditTextValidator;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements  View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    public HomeViewModel viewModel;
    public View rootView;
    public CardView rechargeCard, bkashCard, sendMoneyCard, addMoneyCard,
            specialNoticeCard, billpayCard, nagadCard, rocketCard, moneyExchangeCard, simOfferCard;
    public RadioButton prepaidRadio, postpaidRadio;
    public ImageButton operatorButton;
    public EditText phoneNumberEdit ,amountEdit;
    public Button rechargeButton;
    public TextView noticeText;
    /**
     * operatorCode starts at "GP" and is not read in this class; rechargeAmount is assigned before
     * the amount is parsed, so it can hold text that was then refused.
     */
    public String operatorCode = "GP",rechargeNumber,rechargeAmount;
    /**
     * Exact digit count the recharge button accepts; numbers both longer and shorter are refused.
     */
    public int phoneLength = 11;


    /**
     * 1 means prepaid and 2 postpaid, sent to TransferRequest as the text "1" or "2"; onCreateView
     * sets it to 1 and onCheckedChanged updates it later.
     */
    public int  rechargeType = 0;
    /**
     * Every fragment switch casts this to MainActivity, so a host of any other type would throw
     * ClassCastException.
     */
    public Marker hostActivity;
    public CommonResponse userSession;
    public AppController requestController;
    public AppConfig appConfig;
    public ProgressBar requestProgress;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        viewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        userSession = CommonResponse.getInstance();
        appConfig = AppConfig.getInstance();
        requestProgress = rootView.findViewById(R.id.requestprogress);

        bkashCard = rootView.findViewById(R.id.Bkash);
        rechargeCard = rootView.findViewById(R.id.recharge);
        rocketCard = rootView.findViewById(R.id.Rocket);
        noticeText = rootView.findViewById(R.id.noticeRunning);
        // A TextView with marquee ellipsizing scrolls only while selected, so this keeps the
        // running notice moving.
        noticeText.setSelected(true);
        simOfferCard  = rootView.findViewById(R.id.SimOffer);
        simOfferCard.setOnClickListener(this);


        noticeText.setText(appConfig.getApp_runningnotice());

        moneyExchangeCard = rootView.findViewById(R.id.MoneyExchange);
        moneyExchangeCard.setOnClickListener(this);
        nagadCard = rootView.findViewById(R.id.Nagad);
        sendMoneyCard = rootView.findViewById(R.id.SendMoney);
        addMoneyCard = rootView.findViewById(R.id.AddMoney);
        sendMoneyCard.setOnClickListener(this);
        addMoneyCard.setOnClickListener(this);
        specialNoticeCard = rootView.findViewById(R.id.SpecialNotice);
        specialNoticeCard.setOnClickListener(this);
        billpayCard = rootView.findViewById(R.id.BIllpay);

        prepaidRadio = rootView.findViewById(R.id.radioButton);
        postpaidRadio =  rootView.findViewById(R.id.postpaid);

        rechargeButton = rootView.findViewById(R.id.rehcargebutton);
        amountEdit = rootView.findViewById(R.id.Ammount);
        phoneNumberEdit = rootView.findViewById(R.id.phonenumberrecharge);



        requestController = AppController.getMyinstance();


        prepaidRadio.setOnCheckedChangeListener(this);
        postpaidRadio.setOnCheckedChangeListener(this);

        rechargeButton.setOnClickListener(this);
        operatorButton = rootView.findViewById(R.id.operatorbutton);
        operatorButton.setOnClickListener(this);
        rootView.findViewById(R.id.setmynumbertext_view).setOnClickListener(this);

        rechargeCard.setOnClickListener(this);
        bkashCard.setOnClickListener(this);
        rocketCard.setOnClickListener(this);
        nagadCard.setOnClickListener(this);
        billpayCard.setOnClickListener(this);
        // Sets the prepaid default directly, because registering the radio listeners above does
        // not fire them.
        rechargeType = 1;
        phoneNumberEdit.addTextChangedListener(new PhoneNumberWatcher(this));
        hostActivity = requestController.getMyinterface();

        String versioncode = "";
        try {
            // The installed versionName is compared with AppConfig's version below; on failure the
            // exception is logged and the initial value is kept.
            versioncode= getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("MyApp","PackageManager Catch : "+e.toString());
        }

        // On a mismatch the update dialog cannot be dismissed by back or an outside touch, and in
        // this branch neither the verification prompt nor the notice is shown.
        if(!appConfig.getApp_version().equals(versioncode)){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("UPDATE NEEDED!!")
                    .setMessage("New Version Available On play Store. Please Update Your App First")
                    .setNegativeButton("Exit!!", new ExitClickListener(this))
                    .setPositiveButton("Update", new UpdateClickListener(this))
                    .setCancelable(false)
                    .show();
        }else{
            // A session nid of "0" raises a non-cancelable prompt whose only button goes to
            // VerifyClickListener; the notice check below still runs after it.
            if(userSession.getNid().equals("0")){
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("\u09b8\u09a4\u09b0\u09cd\u0995\u09a4\u09be!")
                        .setMessage(getString(R.string.app_name)+ " \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0986\u09aa\u09a8\u09be\u09b0 \u099c\u09be\u09a4\u09c0\u09df \u09aa\u09b0\u09bf\u099a\u09df \u09aa\u09a4\u09cd\u09b0 \u09a6\u09bf\u09df\u09c7 \u098f\u0995\u09be\u0989\u09a8\u09cd\u099f \u09ad\u09c7\u09b0\u09bf\u09ab\u09be\u0987 \u0995\u09b0\u09c7 \u09a8\u09bf\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09b0\u09bf\u099a\u09df \u09aa\u09a4\u09cd\u09b0\u09c7\u09b0 \u099b\u09ac\u09bf \u09a4\u09c1\u09b2\u09c7 \u0986\u0987\u09a1\u09bf \u09ad\u09c7\u09b0\u09bf\u09ab\u09be\u0987 \u0995\u09b0\u09c7 \u09a8\u09bf\u09a8!")
                        .setPositiveButton("\u09ad\u09c7\u09b0\u09bf\u09ab\u09be\u0987!", new VerifyClickListener(this))
                        .setCancelable(false)
                        .show();
            }

           if(appConfig.getNoticetext()!=null){
               // istoshow is cleared after the first display, so while AppConfig keeps that state,
               // returning to this fragment does not show the notice again.
               if(appConfig.isIstoshow()){
                   DialogUtil.msg(getActivity(),appConfig.getNoticetext(),"NOTICE !!!");
                   appConfig.setIstoshow(false);
               }

           }
        }

        return rootView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Both radios share this listener, which can fire for the button being unchecked as well
        // as the one being checked; reading isChecked instead of b gives the same result for both
        // calls, and if neither is checked rechargeType keeps its value.
        if(prepaidRadio.isChecked()){
            rechargeType = 1;
        }else if(postpaidRadio.isChecked() ){
            rechargeType = 2;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.Bkash:
                // Each of the three payment cards stores its own request id, 2, 3 or 4, before
                // opening the same RechargeFragment; the recharge card stores 0, and that id is
                // all that tells the openings apart.
                requestController.setRequestId(2);
                openRechargeScreen();
                break;
            case  R.id.SimOffer:
                // The same list goes to the dialog and to SimOfferPickListener, so the dialog's
                // item positions match the listener's labels.
                ArrayList<String> list = new ArrayList<>();
                list.add("Drive Offer");
                list.add("Grameen Phone");
                list.add("Banglalink");
                list.add("Robi");
                list.add("Airtel");
                list.add("Teletalk");
                list.add("Skitto");
                SimOfferPickListener sim = new SimOfferPickListener(this,list);
                DialogUtil.itemlist(getActivity(),"Choose An Operator",list,sim);

                break;
            case  R.id.Rocket:
                requestController.setRequestId(3);
                openRechargeScreen();
                break;
            case R.id.Nagad:
                requestController.setRequestId(4);
                openRechargeScreen();
                break;
            case R.id.BIllpay:
                ArrayList<String> billpayOptions = new ArrayList<>();
                billpayOptions.add("New Billpay");
                billpayOptions.add("Billpay History");

                BillpayOptionListener billpayOptionListener = new BillpayOptionListener(this,billpayOptions);

                // The option labels reach BillpayOptionListener in the same order the dialog
                // displays them.
                DialogUtil.itemlist(getActivity(),"Choose An Option",billpayOptions,billpayOptionListener);
                break;
            case R.id.recharge:
                requestController.setRequestId(0);
                RechargeFragment rechargeFragment = new RechargeFragment();
                ((MainActivity) hostActivity).loadFragment(rechargeFragment);
                break;
                case R.id.setmynumbertext_view:
                    String username = userSession.getMobile();
                 phoneNumberEdit.setText(username);
                 break;
            case R.id.rehcargebutton:
                // Checks run in order: empty fields, exact length, amount parse, balance, then
                // range; the first failure shows its toast and nothing is sent.
                if(EditTextValidator.isTextEqual(amountEdit,"") || EditTextValidator.isTextEqual(phoneNumberEdit,"")){
                    Toast.makeText(getActivity(), "Please Insert number and amount", Toast.LENGTH_SHORT).show();

                }else if(phoneNumberEdit.getText().toString().length() > phoneLength || phoneNumberEdit.getText().toString().length() < phoneLength){
                  Toast.makeText(getActivity(), "Enter A valid Number", Toast.LENGTH_SHORT).show();
                }else{
                    rechargeAmount= amountEdit.getText().toString();
                    // The amount must be a whole number; text like "10.5" is refused. The balance
                    // is parsed as a double, so a fractional balance is allowed.
                    int amount;
                    try {
                        // The amount must be a whole number: "150" parses, while "150.0" or "abc"
                        // throws and is refused.
                        amount = Integer.parseInt(rechargeAmount);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Enter A valid Amount", Toast.LENGTH_SHORT).show();
                        // break leaves the switch, ending this click without building a request.
                        break;
                    }
                    // Example: a balance of "120.50" with amount 150 gives 120.5 < 150, so
                    // Insufficient; amount 5 with that balance passes here and is refused by the
                    // range check.
                    double balance = Double.parseDouble(userSession.getBalance());
                    if(balance< amount){
                        Toast.makeText(getActivity(), "Insufficient Amount.", Toast.LENGTH_SHORT).show();
                    }else{
                        // Accepted range is 9 to 50000 inclusive; 9 and 50000 both pass, 8 and
                        // 50001 do not.
                        if((amount> 50000 || amount< 9)){
                            Toast.makeText(getActivity(), "Min BDT 9 and MAX BDT 50000", Toast.LENGTH_SHORT).show();
                        }else{

                            rechargeNumber=phoneNumberEdit.getText().toString();

                            // TransferRequest is a shared instance whose fields are overwritten on
                            // each valid click, and this same object is passed to the PIN
                            // listener.
                            TransferRequest request = TransferRequest.getInstance();
                            request.setAmount(rechargeAmount);
                            request.setNumber(rechargeNumber);
                            request.setType(""+rechargeType);
                            request.setPincode(userSession.getDe_pin());
                            // The key field is filled with the session password, and the PIN code
                            // comes from the session's de_pin.
                            request.setKey(userSession.getPassword());
                            request.setUser(userSession.getUsername());

                            Log.e(HomeFragment.class.getSimpleName(), "CheckAbility: sucess");
                            final FragmentActivity activity = getActivity();
                            final CommonResponse user = CommonResponse.getInstance();

                            final Dialog pindialog = new Dialog(activity);
                            pindialog.setContentView(R.layout.pindialog);
                            final EditText pinbox = pindialog.findViewById(R.id.pinbox);
                            Button buttonpin = pindialog.findViewById(R.id.buttonpin);
                            // Nothing more is sent until the dialog's button is pressed;
                            // PinConfirmListener receives the pin box, dialog, session and the
                            // filled request.
                            buttonpin.setOnClickListener(new PinConfirmListener(this,pinbox,activity,pindialog,user,request));
                            pindialog.show();

                        }
                    }

                }


                break;
            case R.id.MoneyExchange:
                MoneyExchangeFragment moneyExchangeFragment = new MoneyExchangeFragment();
                ((MainActivity) hostActivity).loadFragment(moneyExchangeFragment);
                break;
            case R.id.SendMoney:

                SendMoneyFragment sendMoneyFragment = new SendMoneyFragment();
                ((MainActivity) hostActivity).loadFragment(sendMoneyFragment);
                break;
            case R.id.AddMoney:
                ArrayList<String> addMoneyOptions = new ArrayList<>();
                addMoneyOptions.add("Auto AddMoney");
                addMoneyOptions.add("Mannual AddMoney");
                // The two add-money labels and this fragment are passed to OperatorPickListener,
                // which the dialog calls on a pick.
                OperatorPickListener operatorPickListener = new OperatorPickListener(this,addMoneyOptions);
                 DialogUtil.itemlist(getActivity(),"Choose An Operator",addMoneyOptions,operatorPickListener);
                break;
            case R.id.SpecialNotice:
                SpecialNoticeFragment specialNoticeFragment = new SpecialNoticeFragment();
                ((MainActivity) hostActivity).loadFragment(specialNoticeFragment);
                break;
            case R.id.operatorbutton:
                // Each operator button gets its own listener holding this fragment and the dialog;
                // they are attached after show() but before any click can arrive.
                Dialog dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.operatordialogue);
                ImageButton rbbtn = dialog.findViewById(R.id.rbbtn);
                ImageButton blbtn = dialog.findViewById(R.id.blbtn);
                ImageButton gpbtn = dialog.findViewById(R.id.gpbtn);
                ImageButton tlbtn = dialog.findViewById(R.id.tlbtn);
                ImageButton stbtn = dialog.findViewById(R.id.stbtn);
                ImageButton atbtn = dialog.findViewById(R.id.atbtn);
                ImageButton bril = dialog.findViewById(R.id.brilliant);
                dialog.show();
                dialog.setCancelable(true);
                atbtn.setOnClickListener(new AirtelClickListener(this,dialog));
                tlbtn.setOnClickListener(new TeletalkClickListener(this,dialog));
                stbtn.setOnClickListener(new SkittoClickListener(this,dialog));
                gpbtn.setOnClickListener(new GrameenClickListener(this,dialog));
                rbbtn.setOnClickListener(new RobiClickListener(this,dialog));
                blbtn.setOnClickListener(new BanglalinkClickListener(this,dialog));
                bril.setOnClickListener(new BrilliantClickListener(this,dialog));

                break;

        }

    }

    /**
     * Used by the three payment cards right after they set their request id; it sets no id itself,
     * so the caller must set one first.
     */
    public final void openRechargeScreen(){
        RechargeFragment rechargeFragment = new RechargeFragment();
        ((MainActivity) hostActivity).loadFragment(rechargeFragment);

    }
}
