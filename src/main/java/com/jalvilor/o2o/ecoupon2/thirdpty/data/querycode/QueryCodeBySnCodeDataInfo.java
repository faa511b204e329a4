/*
 * Groups the data found for one snCode lookup: the coupon setting, the coupon item, and lists of
 * third products and brand shops. All four start as null, and nothing here checks that they match
 * each other.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.data.querycode;

import com.jalvilor.o2o.ecoupon2.interfaceobj.data.DB.Coupon;
import com.jalvilor.o2o.ecoupon2.interfaceobj.data.DB.CouponItem;
import com.jalvilor.o2omaster.data.db.BrandShop;
import com.jalvilor.o2omaster.data.db.ThirdProduct;

import java.util.List;

public class QueryCodeBySnCodeDataInfo
{

    private Coupon couponSetting = null;
    private CouponItem couponItem = null;

    /**
     * Starts as null rather than an empty list, so callers must check for null before iterating.
     */
    private List<ThirdProduct> productList = null;
    /**
     * Like productList, this is null until set.
     */
    private List<BrandShop> shopList = null;

    public Coupon getCouponSetting()
    {
        return couponSetting;
    }

    /**
     * Stores the reference as given, with no copy and no null check.
     */
    public void setCouponSetting(Coupon couponSetting)
    {
        this.couponSetting = couponSetting;
    }

    public CouponItem getCouponItem()
    {
        return couponItem;
    }

    public void setCouponItem(CouponItem couponItem)
    {
        this.couponItem = couponItem;
    }

    public List<ThirdProduct> getProductList()
    {
        return productList;
    }

    public void setProductList(List<ThirdProduct> productList)
    {
        this.productList = productList;
    }

    public List<BrandShop> getShopList()
    {
        return shopList;
    }

    public void setShopList(List<BrandShop> shopList)
    {
        this.shopList = shopList;
    }

}
