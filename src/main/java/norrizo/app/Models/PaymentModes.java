package norrizo.app.Models;

import android.os.Parcel;

import norrizo.app.Models.ClientModel.CountriesList;

/**
 * A payment method offered when recording a payment: the same id and name pair as CountriesList,
 * under its own type so that lists of it parcel back as PaymentModes. Its id is what the request
 * sends.
 */
public class PaymentModes extends CountriesList {

    public PaymentModes(String id, String name) {
        super(id, name);
    }

    public PaymentModes(Parcel in) {
        super(in);
    }

    public static final Creator<PaymentModes> CREATOR = new Creator<PaymentModes>() {
        @Override
        public PaymentModes createFromParcel(Parcel in) {
            return new PaymentModes(in);
        }

        @Override
        public PaymentModes[] newArray(int size) {
            return new PaymentModes[size];
        }
    };
}
