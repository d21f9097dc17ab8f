package com.galrovo.koreantourism.bean.common;

import com.galrovo.koreantourism.base.BaseBean;

/**
 * Answer of the calls that only report success or failure (delete, collect, submit, bind ...).
 */
public class SubmitBean extends BaseBean {
}
