/*
 * Sends in-game purchases from native cocos2d-x code to the egame payment SDK and reports success
 * back to native code. The constructor must run first, because it stores the activity in a static
 * field and initializes the SDK, and both static methods rely on that. purchase turns an item code
 * into a tools alias, then builds the parameter map on the UI thread and calls Pay. A successful
 * payment calls purchaseFinish(0), queued on the GL thread.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MMPayment {
    public static MMPayment mInstance;

    public final static String APPID = "YOUR_APP_ID";
    public final static String APPKEY = "YOUR_APP_KEY";

    static AppActivity mContext;

    public final boolean DEBUG = false;
    public final String TAG = "MMPayment"; // Log Show TAG

    public boolean mInitOK = false; // 记录MMPayment是否初始化ok
    
    public final int PAY_OK = 0;
    public final int PAY_TIMEOUT = 1;

    
	// purchaseFinish(代码)
	public final int PAY_NO_SIM = 2;
	public final int PAY_LACK_MONEY = 3;
	public final int PAY_UNKNOW_ERROR = 4;
    
	/**
	 * Implemented in native code; 0 is the only code this class ever passes.
	 */
	public native static void purchaseFinish(int code);

    public Handler mHandler = null;

    /**
     * Must be called before purchase, since the static methods read the mContext set here.
     */
    public MMPayment(AppActivity ctx)
    {      
        mContext = ctx;
        
        EgamePay.init(ctx);
        
    }

    private static void Pay(HashMap payParams)
    {
        EgamePay.pay(mContext, payParams,
                new EgamePayListener() {
                    public void paySuccess(Map<String, String> params) {
                    	// purchaseFinish is native, so it is queued onto the cocos2d-x GL thread
                    	// instead of running on the SDK's callback thread.
                    	Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
							
							@Override
							public void run() {
								purchaseFinish(0);
							}
						});
                    }
                    
                    public void payFailed(Map<String, String> params,int errorInt) {
                		// Toasts must be shown on the UI thread; the same message appears for
                		// every errorInt, which is only logged.
                		mContext.runOnUiThread(new Runnable() {
                			public void run()
                			{
                				Toast.makeText(mContext, "请插入SIM卡", Toast.LENGTH_SHORT).show();
                			}
                		});
                    	
                    	Log.e("shoot", "*********errorInt:"+errorInt);
                    }
                    
                    // Cancelling does nothing, so native code gets no purchaseFinish call in this
                    // case.
                    public void payCancel(Map<String, String> params) {}
                }
        );
	}
	
    // Maps an item code to its egame tools alias, or "" if unknown
    static String getPayId(String itemId){
    	// Unknown codes fall through to "", which purchase still sends as the alias.
    	String ret = "";
        if (itemId.equals("30000884216001")) {
        	 ret = "TOOL1";
        }
        else if(itemId.equals("30000884216002")){
        	ret = "TOOL2";
        }
        else if(itemId.equals("30000884216003")){
        	ret = "TOOL3";
        }
        else if(itemId.equals("30000884216004")){
        	ret = "TOOL4";
        }
        else if(itemId.equals("30000884216005")){
        	ret = "TOOL5";
        }
        else if(itemId.equals("30000884216006")){
        	ret = "TOOL6";
        }
        else if(itemId.equals("30000884216007")){
        	ret = "TOOL7";
        }
        else if(itemId.equals("30000884216008")){
        	ret = "TOOL8";
        }
        return ret;
    } 
    	
    /**
     * Only itemId is used; itemCnt, costCnt and costId are ignored.
     */
    public static void purchase(int itemCnt, String itemId, int costCnt, String costId) {
    	final String payid = getPayId(itemId);
    	Log.e("itemId", "itemId:"+itemId);
    	Log.e("payid", "payid:"+payid);
        // The alias lookup runs on the caller's thread; building the map and calling Pay happen on
        // the UI thread.
        mContext.runOnUiThread(new Runnable() {
			
			@Override
			public void run()
			{
				  HashMap payParams = new HashMap();
			        payParams.put("toolsAlias", payid);
			        Pay(payParams);
			}
		});
      
    }

}
