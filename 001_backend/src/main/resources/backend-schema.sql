-- Tables of the search backend (001_backend) in the database search.
CREATE TABLE IF NOT EXISTS backend_main_dict (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    company_id BIGINT,
    term VARCHAR(255) NOT NULL,
    word_attribute VARCHAR(32),
    e_word_attribute VARCHAR(32),
    KEY idx_backend_main_dict_term (term)
);

CREATE TABLE IF NOT EXISTS backend_extend_dict (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    company_id BIGINT,
    key_term VARCHAR(255) NOT NULL,
    values_term VARCHAR(2000)
);

CREATE TABLE IF NOT EXISTS backend_synonymy_dict (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    company_id BIGINT,
    terms VARCHAR(2000) NOT NULL
);

CREATE TABLE IF NOT EXISTS backend_relevance (
    relevance_id INT AUTO_INCREMENT PRIMARY KEY,
    keyword VARCHAR(255) NOT NULL,
    rel_object_id BIGINT,
    rel_object_name VARCHAR(255),
    rel_type INT,
    rel_index FLOAT,
    company_id INT,
    is_delete TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS backend_company (
    company_id INT PRIMARY KEY,
    company_name VARCHAR(255),
    is_delete TINYINT NOT NULL DEFAULT 0,
    category_tree_id BIGINT
);

-- product data the dictionaries and the category picker read
CREATE TABLE IF NOT EXISTS backend_category (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255) NOT NULL,
    parent_id BIGINT,
    company_id BIGINT,
    category_tree_id BIGINT,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    is_deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS backend_brand (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    chinese_name VARCHAR(255),
    english_name VARCHAR(255),
    company_id BIGINT,
    update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    is_deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS backend_sys_channel (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    company_id BIGINT NOT NULL,
    channel_code VARCHAR(64) NOT NULL,
    channel_name VARCHAR(255),
    channel_mode INT
);

-- rank groups: a group holds channels (backend_rank_group_channel) and ordering rules
-- (backend_rank_config) bound with their values (backend_rank_group_config_relation.rank_config,
-- a JSON array of {key,from,to,ext,score})
CREATE TABLE IF NOT EXISTS backend_rank_group (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    company_id BIGINT NOT NULL,
    rank_group_name VARCHAR(255),
    rank_group_code VARCHAR(64),
    is_available TINYINT NOT NULL DEFAULT 0,
    is_default TINYINT NOT NULL DEFAULT 0,
    is_deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS backend_rank_group_channel (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    rank_group_id BIGINT NOT NULL,
    channel_code VARCHAR(64) NOT NULL,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS backend_rank_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    company_id BIGINT NOT NULL,
    rank_code VARCHAR(64) NOT NULL,
    rank_name VARCHAR(255),
    rank_value TEXT,
    is_default TINYINT NOT NULL DEFAULT 0,
    sort_value INT NOT NULL DEFAULT 0,
    is_available TINYINT NOT NULL DEFAULT 1,
    is_deleted TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS backend_rank_group_config_relation (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    rank_group_id BIGINT NOT NULL,
    rank_config_id BIGINT NOT NULL,
    company_id BIGINT NOT NULL,
    merchant_id BIGINT NOT NULL DEFAULT -1,
    rank_config TEXT,
    note VARCHAR(255),
    start_time DATETIME,
    end_time DATETIME,
    is_deleted TINYINT NOT NULL DEFAULT 0
);
