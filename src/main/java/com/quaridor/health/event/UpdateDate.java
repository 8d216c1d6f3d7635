package com.quaridor.health.event;

/**
 * Description：事件处理更新数据
 */
public class UpdateDate  {
}
