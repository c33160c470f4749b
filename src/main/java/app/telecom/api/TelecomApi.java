/*
 * Describes the HTTP calls of a mobile recharge and reseller service as a Retrofit interface,
 * where each method is a POST whose parameters become form fields or multipart parts. Every method
 * except verifyNid and withdrawMoney sends the csrf and appleveling values, and the account-scoped
 * calls also carry a user and key pair. Replies are either parsed into model types by the
 * converter configured on the Retrofit instance, or returned as a raw ResponseBody that the caller
 * must read and close.
 */
package app.telecom.api;

import app.telecom.model.AppConfig;
import app.telecom.model.BankHistory;
import app.telecom.model.Bill;
import app.telecom.model.BillHistory;
import app.telecom.model.CardAmount;
import app.telecom.model.CardHistory;
import app.telecom.model.CardOperator;
import app.telecom.model.CommonResponse;
import app.telecom.model.HistoryItem;
import app.telecom.model.Payment;
import app.telecom.model.PendingRequest;
import app.telecom.model.Permission;
import app.telecom.model.Rate;
import app.telecom.model.Reseller;
import app.telecom.model.SimOffer;
import app.telecom.model.SmsHistory;
import app.telecom.model.TelecomPackage;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;

/**
 * Retrofit builds each request from these annotations. A returned Call runs only once, through
 * execute() or enqueue(), and must be cloned to be sent again. Because every path starts with a
 * slash, it replaces any path in the base URL and keeps only the scheme, host and port.
 */
public interface TelecomApi {

    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/myrate.php")
    Call<List<Rate>> getRates(
            @Field("user") String user,
            @Field("key") String key,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Sends no user or key, so offers are selected only by opcode together with the two common
     * fields.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/sim_offer_list.php")
    Call<List<SimOffer>> getSimOffers(
            @Field("opcode") String opcode,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Sends fifteen form fields, none of them named user or key. The caller is identified by
     * userId along with pincode and pcode instead.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/billpay.php")
    Call<ResponseBody> payBill(
            @Field("provider") String provider,
            @Field("ac_title") String acTitle,
            @Field("receiver") String receiver,
            @Field("amount") String amount,
            @Field("ac_area") String acArea,
            @Field("note") String note,
            @Field("bill_no") String billNo,
            @Field("phone") String phone,
            @Field("month") String month,
            @Field("year") String year,
            @Field("userId") String userId,
            @Field("pincode") String pincode,
            @Field("pcode") String pcode,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Has the same four-field request shape as getRates, but the reply is mapped to a list of
     * PendingRequest.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/pending.php")
    Call<List<PendingRequest>> getPendingPayments(
            @Field("user") String user,
            @Field("key") String key,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Amounts are sent as strings exactly as the caller passes them, so "50" and "50.00" reach the
     * server unchanged. The type and opcode values are likewise posted verbatim.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/flexiload.php")
    Call<ResponseBody> flexiLoad(
            @Field("user") String user,
            @Field("key") String key,
            @Field("number") String number,
            @Field("amount") String amount,
            @Field("type") String type,
            @Field("opcode") String opcode,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Posts the account name under "username", where most calls here use "user". The offerId
     * parameter is posted as "offerid".
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/sim_offer_recharge.php")
    Call<ResponseBody> rechargeSimOffer(
            @Field("offerid") String offerId,
            @Field("number") String number,
            @Field("username") String username,
            @Field("key") String key,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The two unnamed parts must carry their own form name, for example when built with
     * MultipartBody.Part.createFormData. The text values must be RequestBody objects, and unlike
     * the other calls no csrf or appleveling part is sent.
     */
    @Multipart
    @POST("/apiakdfjalskdfexampleco/nidverification.php")
    Call<ResponseBody> verifyNid(
            @Part MultipartBody.Part nidFront,
            @Part MultipartBody.Part nidBack,
            @Part("nidnumber") RequestBody nidNumber,
            @Part("user") RequestBody user,
            @Part("key") RequestBody key
    );

    /**
     * Sends the new password, the otp and the pin together in one form, but no key field, unlike
     * the account-scoped calls.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/forgot_otp.php")
    Call<ResponseBody> resetPasswordWithOtp(
            @Field("password") String password,
            @Field("otp") String otp,
            @Field("user") String user,
            @Field("pin") String pin,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Uses the same fields as flexiLoad plus service and pincode, in this parameter order.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/mbanking.php")
    Call<ResponseBody> mobileBankingTransfer(
            @Field("user") String user,
            @Field("key") String key,
            @Field("number") String number,
            @Field("amount") String amount,
            @Field("type") String type,
            @Field("service") String service,
            @Field("pincode") String pincode,
            @Field("opcode") String opcode,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Posts the amount, type and operator with the account's user and key. The reply body is left
     * raw.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/prepaidcard.php")
    Call<ResponseBody> buyPrepaidCard(
            @Field("amount") String amount,
            @Field("type") String type,
            @Field("operator") String operator,
            @Field("user") String user,
            @Field("key") String key,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Uses the same four request fields as the other history calls, with the reply mapped to a
     * list of BankHistory.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/bankhistory.php")
    Call<List<BankHistory>> getBankHistory(
            @Field("user") String user,
            @Field("key") String key,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Takes the same four fields as the history calls, but the reply is converted into a single
     * CommonResponse object instead of a list.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/reload.php")
    Call<CommonResponse> reload(
            @Field("user") String user,
            @Field("key") String key,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The Java parameter query is posted under the field name "number".
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/searchreseller.php")
    Call<CommonResponse> searchReseller(
            @Field("user") String user,
            @Field("key") String key,
            @Field("number") String query,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Retrofit uses the first registered converter factory that accepts the String type to turn
     * the reply body into a String.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/balance.php")
    Call<String> getBalance(
            @Field("user") String user,
            @Field("key") String key,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Sends only the two common fields, so the bill list does not depend on any account.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/showbill.php")
    Call<List<Bill>> getBills(
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The values are posted as oldPin to "oldpin", newPin to "pin1" and confirmPin to "pin2".
     * Swapping the arguments therefore changes which field each value fills.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/change_pin.php")
    Call<ResponseBody> changePin(
            @Field("user") String user,
            @Field("key") String key,
            @Field("oldpin") String oldPin,
            @Field("pin1") String newPin,
            @Field("pin2") String confirmPin,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The reply is mapped to a list of SmsHistory using the standard four-field request.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/smshistory.php")
    Call<List<SmsHistory>> getSmsHistory(
            @Field("user") String user,
            @Field("key") String key,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The key comes first here, the user is posted as "useremail" and serial is posted as "sl".
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/offerrecharge.php")
    Call<ResponseBody> rechargeOffer(
            @Field("key") String key,
            @Field("useremail") String user,
            @Field("number") String number,
            @Field("type") String type,
            @Field("operator") String operator,
            @Field("amount") String amount,
            @Field("sl") String serial,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Both action and resellerId (sent as "resId") are free strings, since this declaration does
     * not restrict what action may hold.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/active.php")
    Call<ResponseBody> setActiveStatus(
            @Field("user") String user,
            @Field("key") String key,
            @Field("action") String action,
            @Field("resId") String resellerId,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The passwords are posted as oldPassword to "xpassword", newPassword to "npassword" and
     * confirmPassword to "cpassword".
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/change_password.php")
    Call<ResponseBody> changePassword(
            @Field("user") String user,
            @Field("key") String key,
            @Field("xpassword") String oldPassword,
            @Field("npassword") String newPassword,
            @Field("cpassword") String confirmPassword,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Takes the same fields as newPayment except type, and the reply is left as a raw body.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/paymentreturn.php")
    Call<ResponseBody> returnPayment(
            @Field("user") String user,
            @Field("key") String key,
            @Field("amount") String amount,
            @Field("resId") String resellerId,
            @Field("pincode") String pincode,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The type parameter is posted under "collection", the same field name that receivePayment
     * uses for its amount parameter.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/paymenthistory.php")
    Call<List<Payment>> getPaymentHistory(
            @Field("user") String user,
            @Field("key") String key,
            @Field("collection") String type,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * csrf and appleveling are sent as plain text parts. The user and key values must be RequestBody
     * instances, not plain strings.
     */
    @Multipart
    @POST("/apiakdfjalskdfexampleco/profilepic.php")
    Call<ResponseBody> uploadProfilePic(
            @Part MultipartBody.Part picture,
            @Part("user") RequestBody user,
            @Part("key") RequestBody key,
            @Part("csrf") String csrf,
            @Part("appleveling") String app
    );

    /**
     * Like rechargeOffer, this posts the user under "useremail" rather than "user".
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/check.php")
    Call<ResponseBody> checkNumber(
            @Field("useremail") String user,
            @Field("key") String key,
            @Field("number") String number,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Looks up the amounts by opcode alone, with no account fields.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/showcardamount.php")
    Call<List<CardAmount>> getCardAmounts(
            @Field("opcode") String opcode,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The reply is mapped to a list of BillHistory using the standard four-field request.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/billhistory.php")
    Call<List<BillHistory>> getBillHistory(
            @Field("user") String user,
            @Field("key") String key,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Selects packages by "opname", while the other operator lookups here post "opcode".
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/packages.php")
    Call<List<TelecomPackage>> getPackages(
            @Field("opname") String opname,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Uses the fields of returnPayment plus type, which is posted between pincode and csrf.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/newpayment.php")
    Call<ResponseBody> newPayment(
            @Field("user") String user,
            @Field("key") String key,
            @Field("amount") String amount,
            @Field("resId") String resId,
            @Field("pincode") String pincode,
            @Field("type") String type,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Of the calls here, only login and withdrawMoney post a username and password pair. The isOtp
     * flag travels as a string, and the reply is converted into a CommonResponse.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/login.php")
    Call<CommonResponse> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("is_otp") String isOtp,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The reply is mapped to a list of CardHistory using the standard four-field request.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/cardhistory.php")
    Call<List<CardHistory>> getCardHistory(
            @Field("user") String user,
            @Field("key") String key,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The reply is mapped to a list of Permission for the account given by user and key.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/permission.php")
    Call<List<Permission>> getPermissions(
            @Field("user") String user,
            @Field("key") String key,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Posts the name, email and mobile together, so a null among them is left out of the form
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/myprofile.php")
    Call<ResponseBody> updateProfile(
            @Field("user") String user,
            @Field("key") String key,
            @Field("name") String name,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The Java parameter username is posted under "user", together with the number and the two
     * common fields.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/forgot.php")
    Call<ResponseBody> forgotPassword(
            @Field("user") String username,
            @Field("number") String number,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Sends nineteen string fields, so flags such as active, api, oversale and browser_allow carry
     * whatever text the caller supplies. The permissions value is posted as "per" and type as
     * "typee".
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/addreseller.php")
    Call<ResponseBody> addReseller(
            @Field("user") String user,
            @Field("key") String key,
            @Field("username") String resellerUsername,
            @Field("password") String resellerPassword,
            @Field("pin") String resellerPin,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("note") String note,
            @Field("active") String isActive,
            @Field("otptype") String otpType,
            @Field("api") String api,
            @Field("oversale") String oversale,
            @Field("pincode") String pincode,
            @Field("browser_allow") String browserAllow,
            @Field("per") String permissions,
            @Field("typee") String type,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Sends only the two common fields and converts the reply into a list of CardOperator.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/cardoperator.php")
    Call<List<CardOperator>> getCardOperators(
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The reply is a single AppConfig object rather than a list or raw body.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/notice.php")
    Call<AppConfig> getNotice(
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The date value is posted as given, with no format enforced here.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/allhistory.php")
    Call<List<HistoryItem>> getAllHistory(
            @Field("user") String user,
            @Field("key") String key,
            @Field("date") String date,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The reply is mapped to a list of Reseller for the account given by user and key.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/showreseller.php")
    Call<List<Reseller>> getResellers(
            @Field("user") String user,
            @Field("key") String key,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The amount parameter is posted as "collection", and the reply is parsed into a list of
     * Payment rather than a raw body.
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/recivepayment.php")
    Call<List<Payment>> receivePayment(
            @Field("user") String user,
            @Field("key") String key,
            @Field("collection") String amount,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * The pin is posted under "pin", whereas newPayment, returnPayment and mobileBankingTransfer
     * use "pincode".
     */
    @FormUrlEncoded
    @POST("/apiakdfjalskdfexampleco/newsendmoney.php")
    Call<ResponseBody> sendMoney(
            @Field("user") String user,
            @Field("key") String key,
            @Field("amount") String amount,
            @Field("number") String number,
            @Field("pin") String pin,
            @Field("type") String type,
            @Field("csrf") String csrf,
            @Field("appleveling") String app
    );

    /**
     * Lives under a different directory but resolves against the same host as the others. It sends
     * no key, csrf or appleveling, and posts transactionId as "transid", apiType as "api" and
     * appId as "app_id".
     */
    @FormUrlEncoded
    @POST("/autobalanceapp/withdrawmoney.php")
    Call<ResponseBody> withdrawMoney(
            @Field("username") String username,
            @Field("password") String password,
            @Field("amount") String amount,
            @Field("transid") String transactionId,
            @Field("sender") String sender,
            @Field("api") String apiType,
            @Field("app_id") String appId
    );

}
