package com.selratec.candycrazy;

/**
 * Stand-in for the ad service: it shows no ads and only logs that an ad was asked for.
 */
class AdmobInterstitial{
	static AdmobInterstitial m_instance;
	public static AdmobInterstitial GetAdmobInterstitial(String t_id){
		if(m_instance==null){
			m_instance=new AdmobInterstitial();
		}
		return m_instance;
	}
	public void ShowAd(){
		bb_std_lang.print("AdmobInterstitial stand-in: an ad was asked for; none is shown");
	}
}
