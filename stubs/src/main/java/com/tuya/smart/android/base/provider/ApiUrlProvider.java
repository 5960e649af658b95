// Stand-in for the smart-home SDK's API address provider. Its default country data comes from
// libphonenumber: every region it knows, with its phone code and English name.
package com.tuya.smart.android.base.provider;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.tuya.smart.android.base.bean.CountryBean;

import java.util.ArrayList;
import java.util.Locale;

public class ApiUrlProvider {

    public static ArrayList<CountryBean> getDefaultCountryData() {
        PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
        ArrayList<CountryBean> countries = new ArrayList<>();
        for (String region : phoneNumbers.getSupportedRegions()) {
            CountryBean bean = new CountryBean();
            bean.setAbbr(region);
            bean.setCode(String.valueOf(phoneNumbers.getCountryCodeForRegion(region)));
            bean.setEnglish(new Locale("", region).getDisplayCountry(Locale.ENGLISH));
            countries.add(bean);
        }
        return countries;
    }
}
