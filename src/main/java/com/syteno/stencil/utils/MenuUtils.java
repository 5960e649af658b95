/*
 * Flattens grouped menu entries into one list, wrapping each entry in a MenuBean with its data and
 * switch mode. Thin dividers are set between entries of the same group, and regular dividers after
 * the last entry of every group but the final one.
 */
package com.syteno.stencil.utils;

import com.syteno.stencil.bean.BorderBean;
import com.syteno.stencil.bean.IMenuBean;
import com.syteno.stencil.bean.MenuBean;

import java.util.ArrayList;

public class MenuUtils {
    public static ArrayList<MenuBean> IMenuBeansChangeToMenuBeans(ArrayList<ArrayList<IMenuBean>> iMenuBeanList){

        ArrayList<MenuBean> menuList = new ArrayList<>();
        int len = iMenuBeanList.size();
        for (int i = 0; i < len; i ++) {
            ArrayList<IMenuBean> menuBeen = iMenuBeanList.get(i);
            int lenJ = menuBeen.size();
            for (int j = 0; j < lenJ; j ++) {
                IMenuBean iMenuBean = menuBeen.get(j);
                MenuBean menuBean = new MenuBean();
                menuBean.setData(iMenuBean);
                menuBean.setSwitchMode(iMenuBean.getSwitchMode());
                // For example, groups [A, B] and [C] give A thinMiddle, B middle, and C no border
                // set. An empty group adds nothing.
                if(j!=lenJ-1){
                    menuBean.setBorderBean(BorderBean.thinMiddle());
                }else {
                    if(i!=len-1){
                        menuBean.setBorderBean(BorderBean.middle());
                    }
                }
                menuList.add(menuBean);
            }
        }
        return menuList;
    }

    /**
     * Wraps the list as a single group, so every entry but the last gets a thin border.
     */
    public static ArrayList<MenuBean> IMenuBeansChangeToMenuBeen(ArrayList<IMenuBean> iMenuBeanList){
        ArrayList<ArrayList<IMenuBean>> menuList = new ArrayList<>();
        menuList.add(iMenuBeanList);
        return IMenuBeansChangeToMenuBeans(menuList);
    }
}
