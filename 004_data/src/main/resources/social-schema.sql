-- Tables of the social posts (database search), created when missing.

-- 社区帖子
CREATE TABLE IF NOT EXISTS social_post (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    company_id BIGINT NOT NULL,
    channel_code VARCHAR(64),
    title VARCHAR(255),
    content TEXT,
    status INT,
    create_time DATETIME,
    update_time DATETIME
);
