-- Tables of the product side (database search), created when missing.

-- 平台商品：parent_id 不为空且不为 0 的是系列的子商品
CREATE TABLE IF NOT EXISTS product (
    id BIGINT NOT NULL PRIMARY KEY,
    parent_id BIGINT,
    code VARCHAR(64),
    title VARCHAR(255),
    english_name VARCHAR(255),
    subtitle VARCHAR(255),
    brand_id BIGINT,
    category_id BIGINT,
    price DECIMAL(18,2),
    tax DECIMAL(18,4),
    standard VARCHAR(255),
    third_code VARCHAR(64),
    model_type INT,
    type_of_product INT,
    is_deleted INT NOT NULL DEFAULT 0,
    create_time DATETIME,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS product_pic (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    product_id BIGINT NOT NULL,
    url VARCHAR(512),
    sort_value INT NOT NULL DEFAULT 0,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS brand (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS category (
    id BIGINT NOT NULL PRIMARY KEY,
    parent_id BIGINT,
    name VARCHAR(255),
    name_lan2 VARCHAR(255),
    company_id BIGINT NOT NULL
);

-- 商家商品：store_id 为空的是商家级商品，不为空的是店铺商品（merchant_product_id 指向商家级商品）
CREATE TABLE IF NOT EXISTS merchant_product (
    id BIGINT NOT NULL PRIMARY KEY,
    parent_id BIGINT,
    product_id BIGINT,
    ref_id BIGINT,
    merchant_product_id BIGINT,
    merchant_id BIGINT,
    store_id BIGINT,
    platform_mp_id BIGINT,
    brand_id BIGINT,
    category_id BIGINT,
    code VARCHAR(64),
    art_no VARCHAR(64),
    third_code VARCHAR(64),
    channel_code VARCHAR(64),
    chinese_name VARCHAR(255),
    english_name VARCHAR(255),
    subtitle VARCHAR(255),
    subtitle_lan2 VARCHAR(255),
    tax DECIMAL(18,4),
    type INT,
    type_of_product INT,
    data_type INT,
    combine_type INT,
    use_type INT,
    is_available INT NOT NULL DEFAULT 1,
    is_deleted INT NOT NULL DEFAULT 0,
    point_mp INT,
    point INT,
    point_amount DECIMAL(18,2),
    first_shelf_time DATETIME,
    create_time DATETIME,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS merchant_product_pic (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    mp_id BIGINT NOT NULL,
    url VARCHAR(512),
    sort_value INT NOT NULL DEFAULT 0,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS merchant_product_barcode (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    mp_id BIGINT NOT NULL,
    barcode VARCHAR(64),
    measurement_unit VARCHAR(64),
    is_standard INT NOT NULL DEFAULT 0,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS measurement_unit (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(64),
    name_lan2 VARCHAR(64),
    company_id BIGINT NOT NULL
);

-- 价格：商家级价格的 store_id 为 -1、channel_code 为 '-1'
CREATE TABLE IF NOT EXISTS merchant_product_price (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    mp_id BIGINT,
    product_id BIGINT,
    merchant_id BIGINT,
    store_id BIGINT,
    channel_code VARCHAR(64),
    price DECIMAL(18,2),
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS merchant_product_stock (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    mp_id BIGINT NOT NULL,
    store_id BIGINT,
    channel_code VARCHAR(64),
    stock DECIMAL(18,2),
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS merchant_product_combine (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    combine_product_id BIGINT NOT NULL,
    sub_merchant_prod_id BIGINT NOT NULL,
    count INT,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS merchant_product_volume4sale (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    mp_id BIGINT NOT NULL,
    product_id BIGINT,
    volume4sales INT,
    sale_date DATETIME,
    company_id BIGINT NOT NULL
);

-- 评价：rate_flag 1 为好评
CREATE TABLE IF NOT EXISTS merchant_product_rate (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    mp_id BIGINT NOT NULL,
    user_id BIGINT,
    rate_flag INT,
    commentator_see INT,
    company_id BIGINT NOT NULL
);

-- 搜索配置（ConfigService）
CREATE TABLE IF NOT EXISTS search_config (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    config_key VARCHAR(128) NOT NULL,
    config_value VARCHAR(1024),
    company_id BIGINT NOT NULL
);

-- The backend's channels and rank groups (001_backend's backend-schema.sql makes the same tables), read
-- by the index service's SysChannelService and RankConfigService.
CREATE TABLE IF NOT EXISTS backend_sys_channel (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    company_id BIGINT NOT NULL,
    channel_code VARCHAR(64) NOT NULL,
    channel_name VARCHAR(255),
    channel_mode INT
);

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

-- 属性：item_values 为 [{code, value, valueLan2, sortValue}]
CREATE TABLE IF NOT EXISTS attribute (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    name_lan2 VARCHAR(255),
    input_type INT,
    item_values TEXT,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS attribute_added_value (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    att_name_id BIGINT NOT NULL,
    added_value TEXT,
    company_id BIGINT NOT NULL
);

-- CMS 活动及其商品
CREATE TABLE IF NOT EXISTS cms_module (
    id BIGINT NOT NULL PRIMARY KEY,
    channel_code VARCHAR(64),
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS cms_module_data (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    cms_module_id BIGINT NOT NULL,
    mp_id BIGINT NOT NULL,
    sort_value INT NOT NULL DEFAULT 0,
    company_id BIGINT NOT NULL
);

-- BI：商品每日销量
CREATE TABLE IF NOT EXISTS bi_mp_daily (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    mp_id BIGINT NOT NULL,
    store_id BIGINT,
    channel_code VARCHAR(64),
    data_dt DATE,
    sale_num BIGINT NOT NULL DEFAULT 0,
    point_mp_sales_num BIGINT NOT NULL DEFAULT 0,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS product_attribute_value (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    product_id BIGINT NOT NULL,
    att_name_id BIGINT,
    att_value_id BIGINT,
    value VARCHAR(255),
    company_id BIGINT NOT NULL
);

-- 销售区域：商品绑定区域，区域由省/市/县编码组成
CREATE TABLE IF NOT EXISTS merchant_product_sale_area (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    mp_id BIGINT NOT NULL,
    sale_area_id BIGINT NOT NULL,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS sale_area_item (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    sale_area_id BIGINT NOT NULL,
    province_code VARCHAR(32),
    city_code VARCHAR(32),
    county_code VARCHAR(32),
    company_id BIGINT NOT NULL
);

-- 促销商品
CREATE TABLE IF NOT EXISTS promotion_mp (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    promotion_id BIGINT NOT NULL,
    promotion_type INT,
    mp_id BIGINT NOT NULL,
    merchant_id BIGINT,
    company_id BIGINT NOT NULL
);

-- 置顶商品、角标、直播、季节类目权重、组合子商品销量
CREATE TABLE IF NOT EXISTS top_merchant_product (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    mp_id BIGINT NOT NULL,
    weight DOUBLE,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS merchant_product_script (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    mp_id BIGINT NOT NULL,
    script_id BIGINT NOT NULL,
    name VARCHAR(255),
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS merchant_product_live (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    mp_id BIGINT NOT NULL,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS season_category_weight (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    season_id BIGINT,
    category_id BIGINT NOT NULL,
    weight DOUBLE,
    company_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS so_item (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    store_mp_id BIGINT NOT NULL,
    relation_mp_id BIGINT,
    sale_num BIGINT NOT NULL DEFAULT 0,
    company_id BIGINT NOT NULL
);

-- 二次开发字段（医药）
CREATE TABLE IF NOT EXISTS merchant_product_redev (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    mp_id BIGINT NOT NULL,
    medical_disease VARCHAR(512),
    medical_symptom VARCHAR(512),
    medical_type VARCHAR(64)
);
