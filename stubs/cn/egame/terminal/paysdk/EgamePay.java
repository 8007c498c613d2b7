// Stand-in for the carrier billing SDK (cn.egame.terminal.paysdk): no billing service is reached.
// It answers unpaid; only a test's own call to setPaid(true) makes it answer paid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class EgamePay {
    private static boolean sPaid = false;

    public static void init(Activity activity) {
    }

    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
        if (sPaid) {
            listener.paySuccess(params);
        } else {
            listener.payFailed(params, -1);
        }
    }
}
