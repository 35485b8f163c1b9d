/*
 * Assembles the processor chain for a full rebuild of the user profile index: five processors
 * added in a fixed order, with the base user processor first and the alias-switching step last.
 */
package com.calvatro.search.whale.index.user.build;

import com.calvatro.search.whale.index.user.processor.IncIndexProcessor;
import com.calvatro.search.whale.index.user.processor.LabelUserProfileProcessor;
import com.calvatro.search.whale.index.user.processor.ProxyCustomUserProcessor;
import com.calvatro.search.whale.index.user.processor.UserProcessor;
import com.calvatro.search.whale.index.user.processor.UserProfileSearchProcessor;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorsBuilder;

import java.util.ArrayList;
import java.util.List;

public class UserProfileFullIndexProcessorBuilder implements ProcessorsBuilder {

    @Override
    public List<Processor> build() throws Exception {
        // Each call makes a new list with new processor instances, so separate builds share no
        // processor state.
        List<Processor> processors = new ArrayList<>();
        processors.add(new UserProcessor());
        // 标签画像数据
        processors.add(new LabelUserProfileProcessor());
        // 代采用户
        processors.add(new ProxyCustomUserProcessor());
        // 静态标签数据
        processors.add(new UserProfileSearchProcessor());
        // 发送创建成功事件修改全量索引别名
        processors.add(new IncIndexProcessor());

        return processors;
    }
}
