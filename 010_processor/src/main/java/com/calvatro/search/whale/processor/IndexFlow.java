package com.calvatro.search.whale.processor;

/**
 * process() can report failure by returning false or by throwing an exception.
 */
public interface IndexFlow {


    void init() throws Exception;

    /**
     *
     * @return true 成功，false 失败
     * @throws Exception
     */
    boolean process() throws Exception;

    void done(boolean ok) throws Exception;

    void afterDone();

    void cleanUp() throws Exception;


    /**
     * 执行rollback完之后执行，如删除当前新建版本，重置增量时间点等
     *
     * @throws Exception
     */
    void checkRollBack() throws Exception;

}
