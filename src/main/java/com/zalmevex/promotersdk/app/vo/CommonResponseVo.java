package com.zalmevex.promotersdk.app.vo;

/**
 * The code/description/body reply whose body carries a message. It is the same envelope as
 * CommonResponseWithBodyVo, so CommonResponseVo.Body names that class's Body.
 */
public class CommonResponseVo extends CommonResponseWithBodyVo {
}
