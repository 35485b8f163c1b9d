-- Tables of the data layer (database search), created when missing.

-- 组织（店铺/商家）
CREATE TABLE IF NOT EXISTS org_info (
    id BIGINT NOT NULL PRIMARY KEY,
    merchant_id BIGINT,
    name VARCHAR(255),
    store_type VARCHAR(64),
    store_online_type VARCHAR(64),
    status INT,
    business_area DECIMAL(18,2),
    company_id BIGINT NOT NULL
);

-- 分销状态：mp_id 为空的行是商家的状态
CREATE TABLE IF NOT EXISTS distribution (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    merchant_id BIGINT,
    mp_id BIGINT,
    status INT,
    company_id BIGINT NOT NULL
);

-- 收到的索引更新消息
CREATE TABLE IF NOT EXISTS search_update_message (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    content TEXT,
    type VARCHAR(64),
    sub_type VARCHAR(64),
    company_id BIGINT,
    create_time DATETIME
);
