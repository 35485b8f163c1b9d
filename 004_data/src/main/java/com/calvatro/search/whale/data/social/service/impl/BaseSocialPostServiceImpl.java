/*
 * Passes each community post query straight to PostMapper, adding only the page-to-offset step in
 * querySocialPostWithPage. It keeps no per-company cache, so the tryReload hook inherited from
 * AbstractCompanyDBService has nothing to load.
 */
package com.calvatro.search.whale.data.social.service.impl;

import com.calvatro.search.whale.api.model.social.PostAttachDTO;
import com.calvatro.search.whale.data.dao.front.PostMapper;
import com.calvatro.search.whale.data.model.social.Post;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.social.service.BaseSocialPostService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("baseSocialPostService")
public class BaseSocialPostServiceImpl extends AbstractCompanyDBService implements BaseSocialPostService {


    @Autowired
    PostMapper postMapper;


    @Override
    public List<Post> querySocialPostWithPage(Integer page, Integer pageSize, Long companyId) throws Exception {

        // The offset is (page - 1) * pageSize, so page 3 with pageSize 20 skips 40 rows and page 1
        // starts at 0. A null page or pageSize throws NullPointerException when unboxed.
        return postMapper.querySocialPostWithPage((page - 1) * pageSize, pageSize, companyId);
    }

    @Override
    public List<Post> querySocialPostByIds(List<Long> postIds, Long companyId) {
        return postMapper.querySocialPostByIds(postIds, companyId);
    }

    @Override
    public Long querySocialPostCount() throws Exception {
        // Unlike the paged and by-id queries, the count takes no company id.
        return  postMapper.querySocialPostCount();
    }

    @Override
    public List<PostAttachDTO> queryPostAttachListByPostId(Long postId) {
        return postMapper.queryPostAttachListByPostId(postId);
    }

    @Override
    public Integer getSelfLike(Long userId, Long postId) {
        return postMapper.getSelfLike(userId, postId);
    }

    @Override
    protected void tryReload(Long companyId) throws Exception {

    }
}
