package com.evvavex.mk.bean.comic;

/**
 * The logged-in user's account state: coupons left, today's sign-in, VIP flag, VIP end day and
 * level.
 */
public class UserInfoEntity {
    /**
     * Coupons left, as a Long; like the other boxed fields, it is null when the answer omits it.
     */
    private Long coupon_num;
    /**
     * 0 not signed in today, 1 signed in.
     */
    private Integer ifsign;
    /**
     * 1 for a VIP user.
     */
    private Integer ifvipuser;
    /**
     * Kept as the server's text and not parsed here.
     */
    private String vipendday;
    private Integer level;

    public Long getCoupon_num() {
        return coupon_num;
    }

    public Integer getIfsign() {
        return ifsign;
    }

    public Integer getIfvipuser() {
        return ifvipuser;
    }

    public Integer getLevel() {
        return level;
    }

    public String getVipendday() {
        return vipendday;
    }
}
